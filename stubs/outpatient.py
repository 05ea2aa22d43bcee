# 门诊服务的替身（stand-in）：监听 localhost:9001，记录保存在内存中
import json
from http.server import BaseHTTPRequestHandler, HTTPServer

records = []


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        data = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        if data.get("idCard"):
            records.append(data)
            answer = {"code": "200", "msg": "success", "data": len(records)}
        else:
            answer = {"code": "400", "msg": "idCard is required"}
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.end_headers()
        self.wfile.write(json.dumps(answer).encode())


HTTPServer(("localhost", 9001), Handler).serve_forever()
